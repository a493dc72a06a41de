package unnamed;

/**
 * 集合基类
 *
 * @param <E> 元素类型
 */
abstract class CollectionBase<E> extends AbstractCollection<E> {
	
}
