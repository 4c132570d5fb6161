package androidx.databinding;

/**
 * What the Android Gradle plugin generates for an app module: DataBindingUtil's static
 * initializer does `new androidx.databinding.DataBinderMapperImpl()`. It chains to the app's
 * own mapper, whose collectDependencies() adds the databinding-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only androidx.databinding code such as DataBindingUtil's initializer
   * constructs it.
   */
  DataBinderMapperImpl() {
    addMapper(new cn.rongcloud.im.DataBinderMapperImpl());
  }
}
