package unnamed;

/**
 * 有界缓冲区基类
 *
 * @param <E> 元素类型
 */
abstract class BoundedBuffer<E> extends AbstractBuffer<E> {
	
	/**
	 * 构造有界缓冲区
	 *
	 * @param capacity 容量
	 */
	public BoundedBuffer(int capacity) {
		// Capacity is passed unchanged to the base buffer, which holds the limit.
		super(capacity);
	}
}
