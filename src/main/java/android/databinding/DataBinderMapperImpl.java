package android.databinding;

/**
 * The app's merged mapper: DataBindingUtil asks it for every binding. It holds the mapper of
 * com.torbelor.psmaster, which brings in the mappers that one depends on (com.torbelor.model,
 * com.torbelor.buguabase and the adapters library).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torbelor.psmaster.DataBinderMapperImpl());
  }
}
