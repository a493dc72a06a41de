package com.example.sdk.BtUpdate;

/**
 * A firmware image prepared for FirmwareUpdater: where it goes in the printer's flash, its blocks,
 * and the checksum the printer reports back after the transfer (the sum of all image bytes).
 */
class UpdateData {

    private static final int BLOCK_SIZE = 1024;

    private String type = "";
    private String description = "";
    private byte mode = 0;
    private int address = 0;
    private byte[] image = new byte[0];
    private int checksum = 0;

    void setType(String type) {
        this.type = type;
    }

    void setDescription(String description) {
        this.description = description;
    }

    void setMode(byte mode) {
        this.mode = mode;
    }

    /**
     * Takes the image for the given flash address. Returns 0, or 1 for an empty image.
     */
    int load(int address, byte[] image) {
        if (image == null || image.length == 0) {
            return 1;
        }
        this.address = address;
        this.image = image;
        int sum = 0;
        for (byte b : image) {
            sum += b & 0xFF;
        }
        this.checksum = sum;
        return 0;
    }

    /** The update mode, sent as the first byte of every command. */
    byte getHeader() {
        return mode;
    }

    int getAddress() {
        return address;
    }

    int getLength() {
        return image.length;
    }

    int getChecksum() {
        return checksum;
    }

    int getBlockCount() {
        return (image.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
    }

    byte[] getBlock(int index) {
        int from = index * BLOCK_SIZE;
        int length = Math.min(BLOCK_SIZE, image.length - from);
        byte[] block = new byte[length];
        System.arraycopy(image, from, block, 0, length);
        return block;
    }
}
