// A small replacement for an HTTP library's header type: one response header.
package d.a.a.a;

public interface e_2 {
    String getName();

    String getValue();
}
