package com.example.sdk.BtUpdate;

/**
 * Runs one firmware update of FirmwareUpdater on its own thread.
 */
class UpdateRunnable implements Runnable {

    private final FirmwareUpdater updater;

    UpdateRunnable(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.updateAndDisconnect();
    }
}
