/*
 * Shows the retry layout from RetryButton and turns a click on its Retry text into a refresh
 * request. The Builder must receive a RetryRefresh before build. The handler made by
 * refreshHandler carries the ComponentContext. dispatchOnEventImpl matches that handler's id, and
 * dispatchRefresh then reads the refresh prop from the component that owns the handler and passes
 * it to RetryButton.onRetryClick.
 */
package app.widgets;

import app.stories.RetryRefresh;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ErrorEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.Comparable;

import java.util.BitSet;

public final class ErrorComponent extends SpecGeneratedComponent {

  /**
   * Required prop, set only through Builder.refresh; build fails while it is unset.
   */
  @Comparable(type = 13)
  RetryRefresh refresh;

  private ErrorComponent() {
    super("ErrorComponent");
  }

  public static Builder create(ComponentContext c) {
    return create(c, 0, 0);
  }

  public static Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
    return new Builder(c, defStyleAttr, defStyleRes, new ErrorComponent());
  }

  /**
   * Its id is the one matched in dispatchOnEventImpl, and params[0] holds c so the dispatch can
   * hand it back.
   */
  public static EventHandler<ClickEvent> refreshHandler(ComponentContext c) {
    return newEventHandler(
        ErrorComponent.class, "ErrorComponent", c, -1338247159, new Object[] {c});
  }

  private void dispatchRefresh(HasEventDispatcher dispatcher, ComponentContext c) {
    // The cast holds as long as the handler was made from this component's own context, which is
    // how createRetryButton receives it from onCreateLayout.
    ErrorComponent component = (ErrorComponent) dispatcher;
    RetryButton.onRetryClick(c, component.refresh);
  }

  @Override
  protected Object dispatchOnEventImpl(EventHandler eventHandler, Object eventState) {
    switch (eventHandler.id) {
      case -1338247159: {
        // Click on the retry button; the event itself carries nothing needed.
        dispatchRefresh(eventHandler.mHasEventDispatcher, (ComponentContext) eventHandler.params[0]);
        return null;
      }
      // Error events go to the base class's error handling with the context stored in the handler.
      case -1048037474:
        dispatchErrorEvent(
            (ComponentContext) eventHandler.params[0], (ErrorEvent) eventState);
        return null;
      default:
        return null;
    }
  }

  @Override
  protected Component onCreateLayout(ComponentContext c) {
    return RetryButton.INSTANCE.createRetryButton(c);
  }

  public static final class Builder extends Component.Builder<Builder> {
    ErrorComponent component;
    /**
     * Bit 0 of requiredProps stands for refresh, and checkArgs uses this name when it reports the
     * prop as missing.
     */
    private final String[] requiredPropNames = {"refresh"};
    private final BitSet requiredProps = new BitSet(1);

    private Builder(
        ComponentContext c, int defStyleAttr, int defStyleRes, ErrorComponent component) {
      super(c, defStyleAttr, defStyleRes, component);
      this.component = component;
      requiredProps.clear();
    }

    @Override
    public ErrorComponent build() {
      Component.Builder.checkArgs(1, requiredProps, requiredPropNames);
      return component;
    }

    @Override
    protected void setComponent(Component component) {
      this.component = (ErrorComponent) component;
    }

    @Override
    public Builder getThis() {
      return this;
    }

    public Builder refresh(RetryRefresh refresh) {
      component.refresh = refresh;
      requiredProps.set(0);
      return this;
    }
  }
}
