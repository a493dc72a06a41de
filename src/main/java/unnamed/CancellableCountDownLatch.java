/*
 * A CountDownLatch that cancel() drains to zero, which releases the threads waiting on it.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class CancellableCountDownLatch extends CountDownLatch {
    public CancellableCountDownLatch(int count) {
        super(count);
    }

    public void cancel() {
        while (getCount() > 0) {
            countDown();
        }
    }
}
