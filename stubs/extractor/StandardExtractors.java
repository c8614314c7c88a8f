// Stand-in for the default container extractors: a type only, nothing is parsed.
package extractor;

public class StandardExtractors {
}
