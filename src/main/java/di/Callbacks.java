/*
 * Groups a single nested Callback type whose run method takes nothing and returns nothing.
 */
package di;

public interface Callbacks {

  public static interface Callback {
    
    public void run();
  }

}
