/*
 * Maps a value and its key to a reflected Type.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * 根据值和键解析类型的接口
 */
public interface TypeResolver extends ResolverBase {
    Type resolve(Object value, String key);
}
