/*
 * Package-private base that joins AbstractQueue's implementations with this package's Queue
 * interface, adding no members.
 */
package unnamed;

import java.util.AbstractQueue;

abstract class QueueBase<E> extends AbstractQueue<E> implements Queue<E> {
}
