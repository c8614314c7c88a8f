// Stand-in for the extractors factory: a type only.
package playback;

import extractor.StandardExtractors;

public class ExtractorsSupplier {
    public ExtractorsSupplier(StandardExtractors extractors) {
    }
}
