package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding build step would generate: DataBindingUtil asks
 * it, and it asks the app module's mapper and the ones that mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evbevel.health.DataBinderMapperImpl());
    }
}
