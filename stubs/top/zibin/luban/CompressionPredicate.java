// Stand-in for Luban (jcenter only): decides whether an input path is compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
