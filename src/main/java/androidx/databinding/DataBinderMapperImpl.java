package androidx.databinding;

/**
 * The data-binding compiler generates this class in the app: DataBindingUtil looks it up by this
 * name and it hands on to the app's own mapper, which adds the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.milalia.jj_print.DataBinderMapperImpl());
  }
}
