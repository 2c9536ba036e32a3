package o;

public interface ClientCallback {
   /**
    * It takes no arguments and returns no result. Any state lives in the implementing object.
    */
   void invoke();
}
