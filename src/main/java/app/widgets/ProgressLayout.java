package app.widgets;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;

/**
 * Component with no props that only shows the progress indicator from ProgressContent.
 */
public final class ProgressLayout extends Component {

  private ProgressLayout() {
    super("ProgressLayout");
  }

  public static Builder create(ComponentContext c) {
    return create(c, 0, 0);
  }

  public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
    Builder builder = new Builder();
    builder.init(c, defStyleAttr, defStyleRes, new ProgressLayout());
    return builder;
  }

  @Override
  protected Component onCreateLayout(ComponentContext c) {
    return ProgressContent.createContent(c);
  }

  public static final class Builder extends Component.Builder<Builder> {
    ProgressLayout component;

    private void init(
        ComponentContext c, int defStyleAttr, int defStyleRes, ProgressLayout component) {
      super.init(c, defStyleAttr, defStyleRes, component);
      this.component = component;
    }

    @Override
    public ProgressLayout build() {
      return component;
    }

    @Override
    protected void setComponent(Component component) {
      this.component = (ProgressLayout) component;
    }

    @Override
    public Builder getThis() {
      return this;
    }
  }
}
