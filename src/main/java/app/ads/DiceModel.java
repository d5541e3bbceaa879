/*
 * Builds a textured cube for fixed-function OpenGL ES 1.x. The constructor decodes six face
 * bitmaps from resources and fills two direct float buffers: 24 corner positions, four per face,
 * and matching texture coordinates. draw then binds one texture per face and draws that face's
 * four corners as a triangle strip. draw reads textureIds but nothing here fills it, so each entry
 * has to name an uploaded texture before the first draw; bitmaps keeps the decoded images for that
 * upload.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldafen.app.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** A cube whose six faces carry the dice face bitmaps s1..s6 as textures. */
public class DiceModel {
    /**
     * Sets the length of all three per-face arrays and the number of faces draw walks through, so
     * it has to match the six faces in VERTICES.
     */
    public int textureCount = 6;
    public int[] textureIds = new int[textureCount];
    public Bitmap[] bitmaps = new Bitmap[textureCount];
    public FloatBuffer vertexBuffer, texBuffer;

    // four corners per face, drawn as a triangle strip
    public static final float[] VERTICES = {
            -1, -1, 1, 1, -1, 1, -1, 1, 1, 1, 1, 1,
            1, -1, -1, -1, -1, -1, 1, 1, -1, -1, 1, -1,
            -1, -1, -1, -1, -1, 1, -1, 1, -1, -1, 1, 1,
            1, -1, 1, 1, -1, -1, 1, 1, 1, 1, 1, -1,
            -1, 1, 1, 1, 1, 1, -1, 1, -1, 1, 1, -1,
            -1, -1, -1, 1, -1, -1, -1, -1, 1, 1, -1, 1
    };
    /**
     * One (u, v) pair per corner of a face, in the same corner order as each four-vertex group in
     * VERTICES: 4 pairs, 8 floats.
     */
    public static final float[] FACE_TEXTURE = {0, 1, 1, 1, 0, 0, 1, 0};

    public DiceModel(Context context) {
        int[] faces = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6};
        for (int i = 0; i < textureCount; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), faces[i]);
        }
        // 6 faces × 4 corners × 3 coordinates gives 72 floats.
        vertexBuffer = buffer(VERTICES.length);
        // put leaves the position at the end of the buffer, and GL reads from the current
        // position, so the buffer is rewound to 0.
        vertexBuffer.put(VERTICES).position(0);
        // The 8-float face mapping is repeated once per face: 8 × 6 = 48 floats, so every face
        // shows its whole bitmap.
        texBuffer = buffer(FACE_TEXTURE.length * textureCount);
        for (int i = 0; i < textureCount; i++) {
            texBuffer.put(FACE_TEXTURE);
        }
        texBuffer.position(0);
    }

    /**
     * Allocates 4 bytes per float, in native byte order, as GL expects for client-side arrays.
     */
    public static FloatBuffer buffer(int floats) {
        return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public void draw(GL10 gl) {
        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
        // Face i starts at vertex i * 4. For example, face 2 uses vertices 8 to 11 with the
        // texture in textureIds[2].
        for (int i = 0; i < textureCount; i++) {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[i]);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, i * 4, 4);
        }
        // Turns the client arrays off again so later drawing with other state does not read these
        // buffers.
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
