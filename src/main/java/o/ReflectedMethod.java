/*
 * Abstract BaseMethod that is also a MapCallback. It adds the parameter types, generic type names
 * and declared exception types of a reflected method.
 */
package o;

abstract class ReflectedMethod extends BaseMethod implements MapCallback {
   Class[] parameterTypes;
   private String[] genericTypeNames;
   Class[] exceptionTypes;

   ReflectedMethod(int revision, String name, Class returnType, Class[] parameterTypes, String[] genericTypeNames, Class[] exceptionTypes) {
      super(revision, name, returnType);
      // Stores the arrays by reference, so a caller's later edits to them show through here.
      this.parameterTypes = parameterTypes;
      this.genericTypeNames = genericTypeNames;
      this.exceptionTypes = exceptionTypes;
   }
}
