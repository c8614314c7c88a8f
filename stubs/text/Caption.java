// Stand-in for a caption cue: a type only, no text is rendered.
package text;

public class Caption {
}
