/*
 * Compile-time stand-in for android.support.v4.app.Fragment (the pre-AndroidX Support Library).
 * Ion 2.2.1 overloads Ion.with(...) with this type, and javac needs the class to pick
 * Ion.with(Context) in ReverseGeocodeService. Nothing in the app creates or uses it.
 */
package android.support.v4.app;

public class Fragment {
}
