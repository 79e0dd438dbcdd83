// Stand-in for the data binding runtime's DataBinderMapper: turns an inflated layout into the
// binding class generated for it, and names the mappers of the modules it depends on.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; none unless a module names some. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
