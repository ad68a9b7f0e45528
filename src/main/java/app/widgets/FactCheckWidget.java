/*
 * Litho component that draws the fact-check thumbnail and forwards handler events to
 * FactCheckThumbnail. create returns a Builder with no props, and onCreateLayout delegates
 * entirely to FactCheckThumbnail.createThumbnail. dispatchOnEventImpl maps three handler ids to
 * onMount, onUnmount and the base error dispatch, and it returns null for every id, including
 * unknown ones.
 */
package app.widgets;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ErrorEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.SpecGeneratedComponent;

public final class FactCheckWidget extends SpecGeneratedComponent {

  private FactCheckWidget() {
    super("FactCheckWidget");
  }

  public static Builder create(ComponentContext c) {
    return create(c, 0, 0);
  }

  public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
    return new Builder(c, defStyleAttr, defStyleRes, new FactCheckWidget());
  }

  /**
   * Both hooks ignore the dispatcher and only forward c to the thumbnail singleton, whose hooks
   * have empty bodies.
   */
  private void onMount(HasEventDispatcher dispatcher, ComponentContext c) {
    FactCheckThumbnail.INSTANCE.onMount(c);
  }

  private void onUnmount(HasEventDispatcher dispatcher, ComponentContext c) {
    FactCheckThumbnail.INSTANCE.onUnmount(c);
  }

  @Override
  protected Object dispatchOnEventImpl(EventHandler eventHandler, Object eventState) {
    // Every branch returns null, so no handler of this component yields a value to its caller.
    switch (eventHandler.id) {
      case -1493396202: {
        // Click event; the event itself carries nothing needed.
        onUnmount(eventHandler.mHasEventDispatcher, (ComponentContext) eventHandler.params[0]);
        return null;
      }
      case -1048037474:
        dispatchErrorEvent(
            (ComponentContext) eventHandler.params[0], (ErrorEvent) eventState);
        return null;
      case 776346850: {
        // params[0] must be a ComponentContext, or the cast throws ClassCastException.
        onMount(eventHandler.mHasEventDispatcher, (ComponentContext) eventHandler.params[0]);
        return null;
      }
      default:
        return null;
    }
  }

  @Override
  protected Component onCreateLayout(ComponentContext c) {
    return FactCheckThumbnail.createThumbnail(c);
  }

  public static final class Builder extends Component.Builder<Builder> {
    FactCheckWidget component;

    private Builder(
        ComponentContext c, int defStyleAttr, int defStyleRes, FactCheckWidget component) {
      super(c, defStyleAttr, defStyleRes, component);
      this.component = component;
    }

    /**
     * There are no required props, so build returns the held instance without checks.
     */
    @Override
    public FactCheckWidget build() {
      return component;
    }

    @Override
    protected void setComponent(Component component) {
      this.component = (FactCheckWidget) component;
    }

    @Override
    public Builder getThis() {
      return this;
    }
  }
}
