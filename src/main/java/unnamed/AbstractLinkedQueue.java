/*
 * Gives a linked queue, whose consumer and producer node pointers come from LinkedQueueBase, its
 * empty check and its element count. The count is found by walking nodes from the consumer end to
 * the producer end, and iteration is not supported.
 */
package unnamed;

import java.util.Iterator;

import rx.internal.util.atomic.LinkedQueueNode;

/**
 * 抽象Queue
 **/
abstract class AbstractLinkedQueue<E> extends LinkedQueueBase<E> {
    AbstractLinkedQueue() {
    }

    public final boolean isEmpty() {
        // The queue is empty when both ends reference the same node.
        return this.consumerNode() == this.producerNode();
    }

    public final Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    public final int size() {
        LinkedQueueNode<E> chaserNode = this.consumerNode();
        LinkedQueueNode<E> producerNode = this.producerNode();

        int i;
        // The counter stops at Integer.MAX_VALUE, so a very long chain cannot overflow the int
        // result.
        for(i = 0; chaserNode != producerNode && i < 2147483647; ++i) {
            LinkedQueueNode<E> next;
            // the next link may not be visible yet, spin until it is
            do {
                next = chaserNode.lvNext();
            } while(next == null);

            chaserNode = next;
        }

        return i;
    }
}
