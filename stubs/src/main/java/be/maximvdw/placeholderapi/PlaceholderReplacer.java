// Stand-in for MVdWPlaceholderAPI: registered placeholders, replaced as {name} in a text (stubs/, README).
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {
    String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
