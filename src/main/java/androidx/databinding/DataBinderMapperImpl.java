package androidx.databinding;

/**
 * Generated-style glue (the data-binding compiler isn't run here): DataBindingUtil creates this
 * class, and it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // This is the only mapper added here, so only the app's own layouts can resolve to
        // bindings.
        addMapper(new com.garvifen.gamebox.DataBinderMapperImpl());
    }
}
