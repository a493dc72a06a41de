package unnamed;

/**
 * 可抛出异常的函数式接口
 *
 * @param <T> 参数类型
 * @param <R> 返回值类型
 */
public interface ThrowingFunction<T, R> {

	/**
	 * 应用函数
	 *
	 * @param t 参数
	 * @return 返回值
	 * @throws Exception 可能抛出的异常
	 */
	R apply(T t) throws Exception;
}
