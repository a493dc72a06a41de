package cn.milalia.jj_print.ui.labelEditor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.printer.StandInPrinter;

/**
 * Stands in for a two-inch gap-label printer (not S1: the app prints gap labels only on these, through
 * com.example.sdk.PrinterAdapter). It is put on the air by PrinterRadio like the S1 stand-in and speaks the
 * ESC/POS dialect PrinterAdapter writes:
 *   1B 40 init, 1B 4A n / 1B 4B n feed / back, 1D 76 30 m xL xH yL yH data (a raster of 1-bit rows),
 *   1D 0C move to the next label, 1C 70 n m (flash image), 10 FF FE 01 / 45 enable / end the job,
 *   10 FF 10 00 n density, 10 FF 12 n power-off time, 10 FF 03 learn the gap, 10 FF 04 n measure the label,
 *   10 FF 40 status, 10 FF 50 F1 battery, 10 FF 20 F0/F1/F2 model / version / serial, 10 FF 30 10/11/12 Bluetooth info.
 * Answers as PrintManagerOperation.onReceive reads them: status one byte of flags (0 = ready), model / version /
 * serial as text, battery two bytes; a label that was moved out to its gap (1D 0C) is answered "OK", a job
 * without a label move is answered AA when it ends.
 */
public class TwoInchPrinterStandIn extends StandInPrinter {

    /** One printed label: its raster rows (1 = black, leftmost dot in the high bit). */
    public static class Label {
        public final int bytesPerRow;
        public final int rows;
        public final byte[] data;

        Label(int bytesPerRow, int rows, byte[] data) {
            this.bytesPerRow = bytesPerRow;
            this.rows = rows;
            this.data = data;
        }

        public int inkDots() {
            int n = 0;
            for (byte b : data) {
                n += Integer.bitCount(b & 0xff);
            }
            return n;
        }
    }

    private final String model;
    private final List<Label> labels = new ArrayList<>();
    private final List<byte[]> pendingRasters = new ArrayList<>();
    private boolean movedToLabel;
    private InputStream fromApp;
    private OutputStream toApp;
    private volatile boolean linked;
    private volatile int status;

    public TwoInchPrinterStandIn(String name, String address, String model) {
        super(name, address, "", "");
        this.model = model;
    }

    @Override
    public synchronized void connect(InputStream fromApp, OutputStream toApp) {
        disconnect();
        this.fromApp = fromApp;
        this.toApp = toApp;
        linked = true;
        Thread server = new Thread(this::serve, "two-inch stand-in " + getName());
        server.setDaemon(true);
        server.start();
    }

    @Override
    public synchronized void disconnect() {
        if (!linked) {
            return;
        }
        linked = false;
        try {
            fromApp.close();
            toApp.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public boolean isLinked() {
        return linked;
    }

    /** The flags the status query (10 FF 40) is answered with: 0 ready, 1 busy, 0x20 other error ... */
    public void setStatus(int flags) {
        status = flags;
    }

    public List<Label> getLabels() {
        synchronized (labels) {
            return new ArrayList<>(labels);
        }
    }

    private void serve() {
        try {
            while (linked) {
                int b = fromApp.read();
                if (b < 0) {
                    break;
                }
                command(b);
            }
        } catch (IOException e) {
            // the link is gone
        } finally {
            linked = false;
        }
    }

    private void command(int first) throws IOException {
        switch (first) {
            case 0x1B: {
                int c = read();
                if (c == 0x4A || c == 0x4B) {
                    read();
                } else if (c == 0x40) {
                    pendingRasters.clear();
                    movedToLabel = false;
                }
                return;
            }
            case 0x1D: {
                int c = read();
                if (c == 0x76) {
                    read(); // 0x30
                    read(); // mode
                    int bytesPerRow = read() | (read() << 8);
                    int rows = read() | (read() << 8);
                    byte[] data = readFully(bytesPerRow * rows);
                    pendingRasters.add(header(bytesPerRow, rows, data));
                } else if (c == 0x0C) {
                    finishLabel();
                    movedToLabel = true;
                    answer(new byte[]{'O', 'K'});
                }
                return;
            }
            case 0x1C: {
                int c = read();
                if (c == 0x70) {
                    read();
                    read();
                }
                return;
            }
            case 0x10: {
                if (read() != 0xFF) {
                    return;
                }
                int c = read();
                switch (c) {
                    case 0xFE:
                        if (read() == 0x45) {
                            if (!movedToLabel) {
                                finishLabel();
                                answer(new byte[]{(byte) 0xAA});
                            }
                            movedToLabel = false;
                        }
                        return;
                    case 0x10:
                        read();
                        read();
                        return;
                    case 0x12:
                        read();
                        return;
                    case 0x03:
                        return;
                    case 0x04:
                        read();
                        answer(new byte[]{0x00, (byte) 0xF0});
                        return;
                    case 0x40:
                        answer(new byte[]{(byte) status});
                        return;
                    case 0x50:
                        read();
                        answer(new byte[]{0x00, 80});
                        return;
                    case 0x20: {
                        int what = read();
                        answer((what == 0xF0 ? model : what == 0xF1 ? "V1.0.3" : "TI2026000001").getBytes(StandardCharsets.US_ASCII));
                        return;
                    }
                    case 0x30: {
                        int what = read();
                        answer((what == 0x11 ? getName() : what == 0x12 ? getAddress() : "BT5.0").getBytes(StandardCharsets.US_ASCII));
                        return;
                    }
                    default:
                        return;
                }
            }
            default:
                // not a command start: skipped
        }
    }

    /** The rasters sent since the job began make one label. */
    private void finishLabel() {
        if (pendingRasters.isEmpty()) {
            return;
        }
        int bytesPerRow = 0;
        int rows = 0;
        for (byte[] r : pendingRasters) {
            bytesPerRow = Math.max(bytesPerRow, (r[0] & 0xff) | ((r[1] & 0xff) << 8));
            rows += (r[2] & 0xff) | ((r[3] & 0xff) << 8);
        }
        byte[] data = new byte[bytesPerRow * rows];
        int row = 0;
        for (byte[] r : pendingRasters) {
            int bpr = (r[0] & 0xff) | ((r[1] & 0xff) << 8);
            int n = (r[2] & 0xff) | ((r[3] & 0xff) << 8);
            for (int y = 0; y < n; y++, row++) {
                System.arraycopy(r, 4 + y * bpr, data, row * bytesPerRow, bpr);
            }
        }
        pendingRasters.clear();
        synchronized (labels) {
            labels.add(new Label(bytesPerRow, rows, data));
        }
    }

    private static byte[] header(int bytesPerRow, int rows, byte[] data) {
        byte[] r = new byte[4 + data.length];
        r[0] = (byte) bytesPerRow;
        r[1] = (byte) (bytesPerRow >> 8);
        r[2] = (byte) rows;
        r[3] = (byte) (rows >> 8);
        System.arraycopy(data, 0, r, 4, data.length);
        return r;
    }

    private void answer(byte[] reply) throws IOException {
        toApp.write(reply);
        toApp.flush();
    }

    private int read() throws IOException {
        int b = fromApp.read();
        if (b < 0) {
            throw new IOException("link closed");
        }
        return b;
    }

    private byte[] readFully(int length) throws IOException {
        byte[] data = new byte[length];
        int off = 0;
        while (off < length) {
            int n = fromApp.read(data, off, length - off);
            if (n < 0) {
                throw new IOException("link closed");
            }
            off += n;
        }
        return data;
    }
}
