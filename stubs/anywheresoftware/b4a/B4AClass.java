// Stand-in for the app runtime's class-module base: the BA that a class instance keeps.
package anywheresoftware.b4a;

public interface B4AClass {
    class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
