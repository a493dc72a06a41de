/*
 * Keeps the router's shared static registries: group classes by group name, route metadata by
 * path, provider instances by class, provider metadata, interceptor classes by priority, and
 * interceptor instances. The priority map is a UniqueKeyTreeMap, which keeps priorities sorted and
 * refuses a second interceptor at a used priority with the formatted message. Every field is
 * package-level static state shared by all callers.
 */
package unnamed;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Storage of route meta and other data.
 *
 */
class RouteWarehouse {
    // root 映射表 保存分组信息（分组名 → 路由组类）
    static Map<String, Class<? extends IRouteGroup>> groupClasses = new HashMap<>();

    // group 映射表 保存组中的所有数据（路由地址 → RouteMeta）
    static Map<String, RouteMeta> routes = new HashMap<>();

    // 保存服务
    static Map<Class, IProvider> providers = new HashMap<>();

    // provider映射表 用来保存Provider的全类名和路由地址的映射（路由地址：RouteMeta）
    static Map<String, RouteMeta> providersIndex = new HashMap<>();

    // 拦截器仓库 (优先级 → 拦截器类，同一优先级只允许一个)
    static Map<Integer, Class<? extends IInterceptor>> interceptorsIndex = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");

    // 拦截器仓库 (自定义拦截器实现对象实例)
    static List<IInterceptor> interceptors = new ArrayList<>();


    // 清空集合
    static void clearCaches(){
        // Empties all six registries, so anything registered before must be loaded again before
        // routes, providers or interceptors can be looked up.
        routes.clear();
        groupClasses.clear();
        providers.clear();
        providersIndex.clear();
        interceptors.clear();
        interceptorsIndex.clear();
    }
}
