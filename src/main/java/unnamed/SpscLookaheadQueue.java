/*
 * Bounded queue base whose constructor passes its capacity up to BoundedQueueBase.
 */
package unnamed;

/**
 * 自定义Queue
 **/
abstract class SpscLookaheadQueue<E> extends BoundedQueueBase<E> {

    /**
     * Read once from a system property, and defaults to 4096.
     */
    private static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public SpscLookaheadQueue(int capacity) {

        super(capacity);
        // For example, capacity 100 gives min(25, 4096) = 25.
        int lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP);
    }

}
