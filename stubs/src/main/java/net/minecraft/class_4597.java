// Stand-in for Minecraft's VertexConsumerProvider, with the Immediate kind that draws a layer's buffer when asked.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> buffers = new HashMap<>();
        public final List<String> drawn = new ArrayList<>();
        @Override public class_4588 method_73477(class_1921 layer) { return buffers.computeIfAbsent(layer, l -> new class_4588()); }
        /**
         * Records texture and part names in drawn instead of rendering, then drops the buffer.
         */
        public void method_22994(class_1921 layer) {
            class_4588 buffer = buffers.remove(layer);
            if (buffer != null) for (String p : buffer.parts) drawn.add(layer.texture() + " " + p);
        }
    }
}
