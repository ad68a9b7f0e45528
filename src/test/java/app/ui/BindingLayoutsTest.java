/*
 * Inflates every layout that the generated DataBinderMapperImpl knows, under the app theme, and
 * checks that each binding's view fields are non-null. It counts the layouts so that adding or
 * removing one shows up.
 */
package app.ui;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovik.newspost.DataBinderMapperImpl;
import com.garrovik.newspost.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyMappedLayoutInflatesWithAllItsBoundViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Layouts are looked up by the tag data binding gives a layout's root,
            // "layout/<name>_0"; plain layouts map to 0 and are skipped.
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) continue;
            layouts++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout.getName(), binding);
            // Walks from the concrete binding class up to ViewDataBinding, so view fields declared
            // in the generated class and in its parent binding classes are all checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field view : c.getDeclaredFields()) {
                    if (!View.class.isAssignableFrom(view.getType())) continue;
                    view.setAccessible(true);
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
        }
        // The total of data-binding layouts must equal 21 exactly.
        assertEquals(21, layouts);
    }
}
