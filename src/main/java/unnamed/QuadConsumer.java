package unnamed;

/**
 * 四参数消费者接口
 *
 * @param <T1> 第一个参数类型
 * @param <T2> 第二个参数类型
 * @param <T3> 第三个参数类型
 * @param <T4> 第四个参数类型
 */
public interface QuadConsumer<T1, T2, T3, T4> extends BaseCallback {
	
	/**
	 * 消费四个参数
	 *
	 * @param t1 第一个参数
	 * @param t2 第二个参数
	 * @param t3 第三个参数
	 * @param t4 第四个参数
	 */
	void call(T1 t1, T2 t2, T3 t3, T4 t4);
}
