// Stand-in for the B4A runtime's B4AClass: base of the app's class modules (their BA and initialised state).
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    class ImplB4AClass implements B4AClass {
        public BA ba;

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getActivityBA() {
            return ba.getActivityBA();
        }
    }
}
