/*
 * Litho component with no props that shows the spinner from ProgressContent.createContent. It
 * handles no events beyond what the base class does, and its Builder only holds the instance made
 * by create.
 */
package app.widgets;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;

public final class ProgressLayout extends SpecGeneratedComponent {

  private ProgressLayout() {
    super("ProgressLayout");
  }

  public static Builder create(ComponentContext c) {
    return create(c, 0, 0);
  }

  /**
   * defStyleAttr and defStyleRes pass straight to the base Builder, and the one-argument create
   * uses 0 for both.
   */
  public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
    return new Builder(c, defStyleAttr, defStyleRes, new ProgressLayout());
  }

  @Override
  protected Component onCreateLayout(ComponentContext c) {
    return ProgressContent.createContent(c);
  }

  public static final class Builder extends Component.Builder<Builder> {
    ProgressLayout component;

    private Builder(
        ComponentContext c, int defStyleAttr, int defStyleRes, ProgressLayout component) {
      super(c, defStyleAttr, defStyleRes, component);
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
