package com.example.sdk.BtUpdate;

/**
 * Frames of the firmware-update dialogue of FirmwareUpdater: 0x1F, command, payload length (2 bytes,
 * high byte first), payload, and a checksum byte that is the low byte of the sum of the command,
 * length and payload bytes. parse keeps the command of the last frame it accepted for getCommand.
 */
class Packet {

    private static final byte HEAD = 0x1F;
    private static int lastCommand = -1;

    static byte[] build(byte command, byte[] data, int length) {
        byte[] packet = new byte[length + 5];
        packet[0] = HEAD;
        packet[1] = command;
        packet[2] = (byte) ((length >> 8) & 0xFF);
        packet[3] = (byte) (length & 0xFF);
        System.arraycopy(data, 0, packet, 4, length);
        packet[packet.length - 1] = checksum(packet, 1, packet.length - 2);
        return packet;
    }

    /**
     * The payload of a well-formed frame, or null (and no command) for anything else.
     */
    static byte[] parse(byte[] packet) {
        lastCommand = -1;
        if (packet == null || packet.length < 5 || packet[0] != HEAD) {
            return null;
        }
        int length = ((packet[2] & 0xFF) << 8) | (packet[3] & 0xFF);
        if (packet.length < length + 5) {
            return null;
        }
        if (checksum(packet, 1, length + 3) != packet[length + 4]) {
            return null;
        }
        lastCommand = packet[1] & 0xFF;
        byte[] data = new byte[length];
        System.arraycopy(packet, 4, data, 0, length);
        return data;
    }

    static int getCommand() {
        return lastCommand;
    }

    /**
     * Writes value as 4 bytes, most significant first.
     */
    static void putInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) ((value >> 24) & 0xFF);
        buffer[offset + 1] = (byte) ((value >> 16) & 0xFF);
        buffer[offset + 2] = (byte) ((value >> 8) & 0xFF);
        buffer[offset + 3] = (byte) (value & 0xFF);
    }

    private static byte checksum(byte[] packet, int from, int count) {
        int sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += packet[i] & 0xFF;
        }
        return (byte) sum;
    }
}
