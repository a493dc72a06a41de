package standin.printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Robolectric side of the stand-in printer: puts {@link StandInPrinter}s "on the air" of the
 * Bluetooth that Robolectric shadows. Tests that use it run with
 * {@code @Config(shadows = PrinterRadio.ShadowRadioDevice.class)}.
 * <ul>
 * <li>discovery: once the app has started a discovery, {@link #answerDiscovery} reports every
 * printer that is switched on (ACTION_FOUND) and ends the discovery;</li>
 * <li>pairing and name: any BluetoothDevice object with a printer's address knows its name, and
 * createBond pairs it while the printer is on;</li>
 * <li>connection: an RFCOMM socket to the serial-port UUID of a switched-on printer gets streams
 * that lead to the printer; otherwise its connect() fails as Android's does when nothing
 * answers;</li>
 * <li>{@link #switchOff} and {@link #setBluetoothEnabled} drop the links and send the broadcasts
 * Android sends (ACL disconnected, adapter state).</li>
 * </ul>
 */
public final class PrinterRadio {

    private static final Map<String, StandInPrinter> ON_AIR = new ConcurrentHashMap<>();
    private static final Map<String, StandInPrinter> KNOWN = new ConcurrentHashMap<>();
    private static final Set<String> BONDED = ConcurrentHashMap.newKeySet();

    private PrinterRadio() {
    }

    /** Forgets every printer and pairing (call it before each test). */
    public static void reset() {
        for (StandInPrinter p : ON_AIR.values()) {
            p.disconnect();
        }
        ON_AIR.clear();
        KNOWN.clear();
        BONDED.clear();
    }

    /** Switches the printer on (and the phone's Bluetooth, if it was off). */
    public static BluetoothDevice switchOn(StandInPrinter printer) {
        KNOWN.put(printer.getAddress(), printer);
        ON_AIR.put(printer.getAddress(), printer);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            shadowOf(adapter).setEnabled(true);
        }
        return device(printer);
    }

    /** The printer is switched off: its link drops and the phone reports the ACL link gone. */
    public static void switchOff(StandInPrinter printer) {
        ON_AIR.remove(printer.getAddress());
        boolean wasLinked = printer.isLinked();
        printer.disconnect();
        if (wasLinked) {
            broadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device(printer)));
        }
    }

    /** A BluetoothDevice object for the printer, as the system would hand one out. */
    public static BluetoothDevice device(StandInPrinter printer) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printer.getAddress());
    }

    /**
     * Waits (running the main looper) until the app has started a discovery, then reports every
     * switched-on printer and finishes the discovery. Returns false if no discovery started.
     */
    public static boolean answerDiscovery(long timeoutMillis) throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!adapter.isDiscovering()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (StandInPrinter printer : new ArrayList<>(ON_AIR.values())) {
            broadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device(printer))
                    .putExtra(BluetoothDevice.EXTRA_NAME, printer.getName()));
        }
        adapter.cancelDiscovery();
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        return true;
    }

    /**
     * The user switches the phone's Bluetooth: turning it off drops every printer link (ACL
     * disconnected for each) and announces STATE_TURNING_OFF, STATE_OFF; on announces STATE_ON.
     */
    public static void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (enabled) {
            shadowOf(adapter).setEnabled(true);
            broadcast(stateChanged(BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_ON));
            return;
        }
        broadcast(stateChanged(BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_ON));
        List<StandInPrinter> dropped = new ArrayList<>();
        for (StandInPrinter printer : KNOWN.values()) {
            if (printer.isLinked()) {
                printer.disconnect();
                dropped.add(printer);
            }
        }
        shadowOf(adapter).setEnabled(false);
        for (StandInPrinter printer : dropped) {
            broadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device(printer)));
        }
        broadcast(stateChanged(BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF));
    }

    private static Intent stateChanged(int state, int previous) {
        return new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous);
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** Opens a link to the printer at {@code address} for a new RFCOMM socket, or makes it fail. */
    static BluetoothSocket openSocket(String address, UUID uuid) {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        StandInPrinter printer = ON_AIR.get(address);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (printer == null || !adapter.isEnabled() || !UUID.fromString(StandInPrinter.SPP_UUID).equals(uuid)) {
            // What Android's BluetoothSocket.connect() says when nobody answers.
            shadow.setConnectException(new IOException("read failed, socket might closed or timeout, read ret: -1"));
            return socket;
        }
        ByteLink toPrinter = new ByteLink();
        ByteLink toApp = new ByteLink();
        ReflectionHelpers.setField(shadow, "outputStream", toPrinter.output());
        ReflectionHelpers.setField(shadow, "inputStream", toApp.input());
        printer.connect(toPrinter.input(), toApp.output());
        return socket;
    }

    /**
     * BluetoothDevice as the radio knows it: the name, pairing and RFCOMM sockets of the printer
     * with the same address, whichever BluetoothDevice object is asked.
     */
    @Implements(BluetoothDevice.class)
    public static class ShadowRadioDevice extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice radioDevice;

        @Implementation
        @Override
        protected String getName() {
            StandInPrinter printer = KNOWN.get(radioDevice.getAddress());
            return printer != null ? printer.getName() : super.getName();
        }

        @Implementation
        @Override
        protected int getBondState() {
            if (KNOWN.containsKey(radioDevice.getAddress())) {
                return BONDED.contains(radioDevice.getAddress()) ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE;
            }
            return super.getBondState();
        }

        @Implementation
        @Override
        protected boolean createBond() {
            String address = radioDevice.getAddress();
            if (KNOWN.containsKey(address)) {
                if (!ON_AIR.containsKey(address)) {
                    return false;
                }
                BONDED.add(address);
                return true;
            }
            return super.createBond();
        }

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            return openSocket(radioDevice.getAddress(), uuid);
        }

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            return openSocket(radioDevice.getAddress(), uuid);
        }
    }

    /**
     * One direction of a socket link. Unlike the piped streams of ShadowBluetoothSocket it does not
     * care which threads read and write (the SDK reads and writes from several short-lived
     * threads). Closing either end closes the link: the reader then gets -1 after the bytes still
     * buffered, and available() throws, as a closed Bluetooth socket's stream does.
     */
    static final class ByteLink {
        private byte[] buffer = new byte[8192];
        private int head;
        private int count;
        private boolean closed;

        synchronized void put(byte[] b, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("socket closed");
            }
            if (count + len > buffer.length) {
                byte[] bigger = new byte[Math.max(buffer.length * 2, count + len)];
                for (int i = 0; i < count; i++) {
                    bigger[i] = buffer[(head + i) % buffer.length];
                }
                buffer = bigger;
                head = 0;
            }
            for (int i = 0; i < len; i++) {
                buffer[(head + count + i) % buffer.length] = b[off + i];
            }
            count += len;
            notifyAll();
        }

        synchronized int take(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            while (count == 0) {
                if (closed) {
                    return -1;
                }
                try {
                    wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted");
                }
            }
            int n = Math.min(len, count);
            for (int i = 0; i < n; i++) {
                b[off + i] = buffer[(head + i) % buffer.length];
            }
            head = (head + n) % buffer.length;
            count -= n;
            return n;
        }

        synchronized int available() throws IOException {
            if (count == 0 && closed) {
                throw new IOException("socket closed");
            }
            return count;
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }

        InputStream input() {
            return new InputStream() {
                @Override
                public int read() throws IOException {
                    byte[] one = new byte[1];
                    int n = take(one, 0, 1);
                    return n < 0 ? -1 : one[0] & 0xff;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    return take(b, off, len);
                }

                @Override
                public int available() throws IOException {
                    return ByteLink.this.available();
                }

                @Override
                public void close() {
                    ByteLink.this.close();
                }
            };
        }

        OutputStream output() {
            return new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    put(new byte[]{(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    put(b, off, len);
                }

                @Override
                public void close() {
                    ByteLink.this.close();
                }
            };
        }
    }
}
