// Stand-in for the B4A runtime: the base of B4A class instances.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        /** The instance's own context, made in its _initialize. */
        protected BA ba;
    }
}
