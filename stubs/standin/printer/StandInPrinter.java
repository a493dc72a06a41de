/*
 * Stands in for: the S1 Bluetooth label printer that the app prints to (a device these machines
 * lack). It plays one printer on a plain byte link (what the app writes to its Bluetooth socket
 * comes in on `fromApp`, its answers go out on `toApp`) and speaks the printer SDK's own "new
 * protocol" (com.ixvodor.wewinprinter_api: ixvodorPrinterOperateHelper, ixvodorPrinterConnectionHelper,
 * OperateS1PrinterRunnable, DotArrayBuilder):
 *   frame    = 0x66, total length (2 bytes, low first), command, payload, checksum (the whole
 *              frame sums to 0 modulo 256, ixvodorPrinterOperateHelper.getCheckNum)
 *   0x10 sub = check / heartbeat (0 query, 1 pause, 2 restore, 3 cancel); answer: the 44-byte
 *              status frame the SDK parses (parsePrinterStatus, parsingResponseByteArray,
 *              CheckPrinterAttributeOperate): status code, battery, DPI, model, head width ...
 *   0x50     = firmware list; answer: serial number and firmware version, 0-terminated
 *   0x1B     = one LZO1X-compressed segment of a label's dot rows (228 bytes a row, byte pairs
 *              swapped); answer: the status frame. The rows are unpacked and kept as pages.
 * Nothing is canned: each answer is built from what was sent and from the printer's own state
 * (status code, battery, darkness last printed with, the job being printed). A frame whose
 * checksum or dot data does not add up is answered with the "resend" bit.
 */
package standin.printer;

import org.anarres.lzo.LzoDecompressor1x_safe;
import org.anarres.lzo.lzo_uintp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInPrinter {

    /** The serial-port profile UUID the SDK opens its RFCOMM socket with. */
    public static final String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    /** Model reported in the status frame (bytes 10-14). */
    public static final String MODEL = "S1";
    /** Print head: 228 bytes = 1824 dots a row, 300 DPI both ways (PrinterMathHelper's S1 values). */
    public static final int BYTES_PER_ROW = 228;
    public static final int DOTS_PER_ROW = BYTES_PER_ROW * 8;
    /** Longest label the head takes, in rows (reported from protocol 1.3 on). */
    public static final int MAX_ROWS = 3400;

    private static final int CMD_CHECK = 0x10;
    private static final int CMD_FIRMWARE = 0x50;
    private static final int CMD_PRINT = 0x1B;
    private static final int STATUS_FRAME_LENGTH = 44;

    /** One printed label: its dot rows as they came off the head. */
    public static class Page {
        /** 1-based number of this label in the job, and the job's label count (list x copies). */
        public final int number;
        public final int total;
        /** Darkness (0-31) and label type bits (0x1B byte 4), print setting byte (byte 5). */
        public final int darkness;
        public final int labelType;
        public final int printSetting;
        /** Blank rows asked for above the label (0x1B bytes 11-12). */
        public final int offsetRows;
        private final List<byte[]> rows;

        Page(int number, int total, int darkness, int labelType, int printSetting, int offsetRows, List<byte[]> rows) {
            this.number = number;
            this.total = total;
            this.darkness = darkness;
            this.labelType = labelType;
            this.printSetting = printSetting;
            this.offsetRows = offsetRows;
            this.rows = rows;
        }

        public int getHeight() {
            return rows.size();
        }

        public int getWidth() {
            return DOTS_PER_ROW;
        }

        /** Whether the head burnt dot (x, y). */
        public boolean isDot(int x, int y) {
            byte[] row = rows.get(y);
            return (row[x / 8] & (0x80 >> (x % 8))) != 0;
        }

        /** Number of burnt dots in row y. */
        public int dotsInRow(int y) {
            int n = 0;
            for (byte b : rows.get(y)) {
                n += Integer.bitCount(b & 0xff);
            }
            return n;
        }

        /** The smallest rectangle {left, top, right, bottom} (exclusive) holding every burnt dot, or null. */
        public int[] inkBounds() {
            int left = Integer.MAX_VALUE, top = -1, right = -1, bottom = -1;
            for (int y = 0; y < rows.size(); y++) {
                for (int x = 0; x < DOTS_PER_ROW; x++) {
                    if (isDot(x, y)) {
                        if (top < 0) top = y;
                        bottom = y + 1;
                        left = Math.min(left, x);
                        right = Math.max(right, x + 1);
                    }
                }
            }
            return top < 0 ? null : new int[]{left, top, right, bottom};
        }
    }

    private final String name;
    private final String address;
    private final String serialNumber;
    private final String firmwareVersion;

    private volatile int statusCode = 0;
    private volatile int battery = 80;
    private volatile boolean charging = false;
    private volatile int darkness = 10;
    private volatile boolean paused = false;

    private final List<Page> pages = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> commands = Collections.synchronizedList(new ArrayList<>());
    /** Rows of the label being received, until its last segment arrives. */
    private List<byte[]> pendingRows;
    private int pendingNumber = -1;
    private int cancelledJobs = 0;

    private InputStream fromApp;
    private OutputStream toApp;
    private Thread server;
    private volatile boolean linked = false;

    public StandInPrinter(String name, String address, String serialNumber, String firmwareVersion) {
        this.name = name;
        this.address = address;
        this.serialNumber = serialNumber;
        this.firmwareVersion = firmwareVersion;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /** Battery level in percent (0-100), reported in every status frame. */
    public void setBattery(int percent) {
        battery = Math.max(0, Math.min(100, percent));
    }

    public int getBattery() {
        return battery;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    /**
     * The printer's state code (status frame byte 4, low 6 bits): 0 ready, 1/3/4/5/13 paper
     * problems, 6 cover open, 8 head too hot, 11 busy. While it is not 0 no label is printed.
     */
    public void setStatusCode(int code) {
        statusCode = code & 0x3f;
    }

    public boolean isLinked() {
        return linked;
    }

    /** Labels printed so far, in order. */
    public List<Page> getPrintedPages() {
        synchronized (pages) {
            return new ArrayList<>(pages);
        }
    }

    /** Commands received so far (frame byte 3), in order; a 0x10 sub-command is kept as 0x1000 | sub. */
    public List<Integer> getReceivedCommands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    public int getCancelledJobs() {
        return cancelledJobs;
    }

    /** Waits (polling) until at least {@code count} labels have been printed. */
    public boolean awaitPages(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (pages.size() < count) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    /**
     * Accepts a link: serves the app's frames on a thread of its own until the link closes or
     * {@link #disconnect()} is called.
     */
    public synchronized void connect(InputStream fromApp, OutputStream toApp) {
        disconnect();
        this.fromApp = fromApp;
        this.toApp = toApp;
        this.paused = false;
        this.pendingRows = null;
        this.pendingNumber = -1;
        linked = true;
        server = new Thread(this::serve, "stand-in printer " + name);
        server.setDaemon(true);
        server.start();
    }

    /** The printer drops the link (switched off or out of range): both directions are closed. */
    public synchronized void disconnect() {
        if (!linked) {
            return;
        }
        linked = false;
        closeQuietly(fromApp);
        closeQuietly(toApp);
        if (server != null && server != Thread.currentThread()) {
            server.interrupt();
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private void serve() {
        try {
            while (linked) {
                byte[] frame = readFrame();
                if (frame == null) {
                    break;
                }
                byte[] answer = answer(frame);
                if (answer != null) {
                    toApp.write(answer);
                    toApp.flush();
                }
            }
        } catch (IOException e) {
            // the link is gone
        } finally {
            linked = false;
        }
    }

    /** Reads one frame: skips to a 0x66 start byte, then reads the length it announces. */
    private byte[] readFrame() throws IOException {
        int b;
        do {
            b = fromApp.read();
            if (b < 0) return null;
        } while (b != 0x66);
        int lo = fromApp.read();
        int hi = fromApp.read();
        if (lo < 0 || hi < 0) return null;
        int length = lo | (hi << 8);
        if (length < 5) {
            return new byte[]{0x66, (byte) lo, (byte) hi};
        }
        byte[] frame = new byte[length];
        frame[0] = 0x66;
        frame[1] = (byte) lo;
        frame[2] = (byte) hi;
        int off = 3;
        while (off < length) {
            int n = fromApp.read(frame, off, length - off);
            if (n < 0) return null;
            off += n;
        }
        return frame;
    }

    private static boolean checksumOk(byte[] frame) {
        int sum = 0;
        for (byte b : frame) sum += b & 0xff;
        return (sum & 0xff) == 0;
    }

    private static byte checksum(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) sum += frame[i] & 0xff;
        return (byte) (-sum);
    }

    /** Builds the answer to one frame: every frame is answered. */
    byte[] answer(byte[] frame) {
        if (frame.length < 5 || !checksumOk(frame)) {
            return statusFrame(true);
        }
        int command = frame[3] & 0xff;
        switch (command) {
            case CMD_CHECK: {
                int sub = frame.length >= 6 ? frame[4] & 0xff : 0;
                commands.add(0x1000 | sub);
                switch (sub) {
                    case 1:
                        paused = true;
                        break;
                    case 2:
                        paused = false;
                        break;
                    case 3:
                        // The job is dropped: a label half received is thrown away.
                        paused = false;
                        if (pendingRows != null) {
                            pendingRows = null;
                            pendingNumber = -1;
                        }
                        cancelledJobs++;
                        break;
                    default:
                        break;
                }
                return statusFrame(false);
            }
            case CMD_FIRMWARE:
                commands.add(command);
                return firmwareFrame();
            case CMD_PRINT:
                commands.add(command);
                return print(frame);
            default:
                // Any other command (0x1A RFID data ...) is taken and answered with the state.
                commands.add(command);
                return statusFrame(false);
        }
    }

    /** Takes one 0x1B segment: unpacks its rows onto the label being received. */
    private byte[] print(byte[] frame) {
        if (frame.length < 18) {
            return statusFrame(true);
        }
        // A printer that is not ready prints nothing and says why.
        if (statusCode != 0) {
            return statusFrame(false);
        }
        int gray = frame[4] & 0xff;
        int printSetting = frame[5] & 0xff;
        int total = u16(frame, 6);
        int number = u16(frame, 8);
        int offsetRows = u16(frame, 11);
        int height = u16(frame, 13);
        int remaining = u16(frame, 15);
        byte[] packed = new byte[frame.length - 18];
        System.arraycopy(frame, 17, packed, 0, packed.length);
        byte[] dots = new byte[height * BYTES_PER_ROW];
        lzo_uintp outLength = new lzo_uintp(dots.length);
        int result;
        try {
            result = new LzoDecompressor1x_safe().decompress(packed, 0, packed.length, dots, 0, outLength);
        } catch (RuntimeException e) {
            result = -1;
        }
        if (result != 0 || outLength.value != dots.length) {
            return statusFrame(true);
        }
        // The SDK swaps every two neighbouring bytes; undo it so each row reads left to right.
        for (int i = 0; i + 1 < dots.length; i += 2) {
            byte t = dots[i];
            dots[i] = dots[i + 1];
            dots[i + 1] = t;
        }
        darkness = gray & 0x1f;
        if (pendingRows == null || pendingNumber != number) {
            pendingRows = new ArrayList<>();
            pendingNumber = number;
        }
        for (int r = 0; r < height; r++) {
            byte[] row = new byte[BYTES_PER_ROW];
            System.arraycopy(dots, r * BYTES_PER_ROW, row, 0, BYTES_PER_ROW);
            pendingRows.add(row);
        }
        if (remaining == 0) {
            pages.add(new Page(number, total, gray & 0x1f, gray >> 5, printSetting, offsetRows, pendingRows));
            pendingRows = null;
            pendingNumber = -1;
        }
        return statusFrame(false);
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xff) | ((b[at + 1] & 0xff) << 8);
    }

    /** The 44-byte status frame (new protocol, version 1.3) with the printer's present state. */
    private byte[] statusFrame(boolean resend) {
        byte[] f = new byte[STATUS_FRAME_LENGTH];
        f[0] = 0x66;
        f[1] = (byte) STATUS_FRAME_LENGTH;
        f[2] = 0x00;
        f[3] = CMD_CHECK;
        f[4] = (byte) ((statusCode & 0x3f) | (resend ? 0x40 : 0));
        f[5] = (byte) ((battery & 0x7f) | (charging ? 0x80 : 0));
        // Bluetooth module (0x10), horizontal DPI code 1 = 300.
        f[6] = 0x11;
        f[7] = (byte) (darkness & 0x1f);
        byte[] model = MODEL.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(model, 0, f, 10, Math.min(5, model.length));
        // Vertical DPI code 2 = 300.
        f[15] = 0x02;
        // Print speed 3; bits 5-7: the printer asks to pause (1) while the app has paused it.
        f[35] = (byte) (0x03 | (paused ? 0x20 : 0));
        f[36] = 1;
        f[37] = 3;
        // Centred print position.
        f[38] = 0x01;
        f[39] = (byte) (DOTS_PER_ROW & 0xff);
        f[40] = (byte) (DOTS_PER_ROW >> 8);
        f[41] = (byte) (MAX_ROWS & 0xff);
        f[42] = (byte) (MAX_ROWS >> 8);
        f[43] = checksum(f);
        return f;
    }

    /** The 0x50 answer: serial number and firmware version, each ended by 0. */
    private byte[] firmwareFrame() {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        byte[] sn = serialNumber.getBytes(StandardCharsets.UTF_8);
        byte[] fw = firmwareVersion.getBytes(StandardCharsets.UTF_8);
        payload.write(sn, 0, sn.length);
        payload.write(0);
        payload.write(fw, 0, fw.length);
        payload.write(0);
        byte[] body = payload.toByteArray();
        byte[] f = new byte[4 + body.length + 1];
        f[0] = 0x66;
        f[1] = (byte) (f.length & 0xff);
        f[2] = (byte) (f.length >> 8);
        f[3] = CMD_FIRMWARE;
        System.arraycopy(body, 0, f, 4, body.length);
        f[f.length - 1] = checksum(f);
        return f;
    }
}
