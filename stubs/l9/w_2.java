// Stand-in for the lifecycle library's view model provider (obfuscated name); it is also a holder (field e).
package l9;

import androidx.lifecycle.w0_2;

public class w_2 {
  /** Builds a view model of the given class. */
  public interface Factory {
    Object a(Class<?> modelClass);
  }

  private final w0_2 store;
  private final Factory factory;
  /** Held value: the request handler (d9_2) when this is a token-exchange holder. */
  public Object e;

  /**
   * The extras are ignored in this stub; the library's provider passes them to the factory's
   * create call.
   */
  public w_2(w0_2 store, Factory factory, z1.a_2 extras) {
    this.store = store;
    this.factory = factory;
  }

  /** The view model stored under key, made by the factory on first use. */
  public Object z(kotlin.reflect.KClass<?> modelClass, String key) {
    Class<?> modelJavaClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass);
    Object model = store.a.get(key);
    if (!modelJavaClass.isInstance(model)) {
      model = factory.a(modelJavaClass);
      store.a.put(key, model);
    }
    return model;
  }
}
