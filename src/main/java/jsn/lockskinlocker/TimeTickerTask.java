package jsn.lockskinlocker;

/**
 * Updates the preview's clock about once a second until its thread is interrupted.
 */
class TimeTickerTask implements Runnable {
    final PreviewActivity activity;

    TimeTickerTask(PreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            activity.refreshTime();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
