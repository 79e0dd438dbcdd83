// Stand-in for the Icepick library's icepick.Bundler (not served). Plain stand-in: only the type
// that generated injectors name in their (empty) map of custom-type bundlers; no @State field in
// this tree needs one, so it has no members.
package icepick;

public interface Bundler<T> {
}
