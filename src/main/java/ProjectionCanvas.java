/*
 * Animates flat triangular trees sliding toward a fixed camera, and lets key 22 switch between
 * parallel and perspective projection. The run loop repeats about ten times a second: it reads the
 * key code that processEvent leaves, advances or spawns trees in the parallel arrays, then redraws
 * the sky, ground, trees and title. The primitive and camera transform are set up once, before the
 * loop.
 */
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.graphics3d.Graphics3D;
import com.nttdocomo.ui.graphics3d.Primitive;
import com.nttdocomo.ui.util3d.Transform;
import com.nttdocomo.ui.util3d.Vector3D;

import java.util.Random;

/*******************************************************************************
	投影法の描画
*******************************************************************************/
public class ProjectionCanvas extends Canvas implements Runnable
{
	
	//--------------------------------------------------
	// 木の立体データ
	//--------------------------------------------------
	private static final int[] TREE_V = {
		-40,  30,   0,
		-60, -30,   0,
		-20, -30,   0,
	};
	
	
	//--------------------------------------------------
	// インスタンス変数
	//--------------------------------------------------
	private Graphics graphics  = getGraphics();
	/**
	 * Same object as graphics, seen through the 3D interface, so lock and unlock also bracket the
	 * 3D rendering.
	 */
	private Graphics3D graphics3D = graphics;
	
	/**
	 * -999 means no pending key; processEvent writes a code here and the loop clears it each
	 * frame.
	 */
	private int keyEvent = -999;
	
	private Primitive tree;
	/**
	 * Parallel arrays indexed by tree slot; a treeZ value of -999 marks an idle slot.
	 */
	private int[] treeX = new int[32];
	private int[] treeZ = new int[32];
	private int[] treeC = new int[32];
	
	private Transform trans  = new Transform();
	private Transform origin = new Transform();
	
	
	//--------------------------------------------------
	// メインスレッド
	//--------------------------------------------------
	public void run() {
		// Projection mode: 0 for parallel, 1 for perspective; it picks both the view set on a
		// toggle and the title drawn.
		int mode = 0;
		Random rand = new Random();
		
		
		//--------------------------------------------------
		//プリミティブの準備
		//--------------------------------------------------
		tree = new Primitive(3, 1024, 1);
		int i;
		for (i = 0; i < TREE_V.length; i += 3) {
			tree.getVertexArray()[i    ] = TREE_V[i    ];
			tree.getVertexArray()[i + 1] = TREE_V[i + 1];
			tree.getVertexArray()[i + 2] = TREE_V[i + 2];
		}
		
		//木のパラメータをクリア
		for (i = 0; i < treeZ.length; i++) treeZ[i] = -999;
		
		
		//--------------------------------------------------
		//視点変換
		//--------------------------------------------------
		trans.lookAt(
			new Vector3D(0.0f, 40.0f, 220.0f),
			new Vector3D(0.0f, 5.0f, 0.0f),
			new Vector3D(0.0f, 1.0f, 0.0f)
		);
		graphics3D.setTransform(trans);
		
		//ソフトラベル
		setSoftLabel(1, "切替");
		
		
		//--------------------------------------------------
		// ループ
		//--------------------------------------------------
		for (;;) {
			//--------------------------------------------------
			// 入力処理
			//--------------------------------------------------
			//キー22で平行投影と透視投影を切り替え
			synchronized (this) {
				if (keyEvent == 22) {
					mode = (mode == 0) ? 1 : 0;
					if (mode == 0) graphics3D.setParallelView(240, 240);
					else           graphics3D.setPerspectiveView(1.0f, 200.0f, 120.0f);
				}
				// Cleared every frame so that one key press toggles the mode once.
				keyEvent = -999;
			}
			
			
			//--------------------------------------------------
			// 木の更新
			//--------------------------------------------------
			for (i = 0; i < treeZ.length; i++) {
				//幹Z値を更新
				if (treeZ[i] != -999) {
					//幹Z値を進める
					treeZ[i] += 10;
					//カメラを通り過ぎたらイニシャライズ
					if (treeZ[i] > 220) treeZ[i] = -999;
				}
				//未用意幹をチェック
				else if (((rand.nextInt() >>> 1) % 20) == 0) {
					// The unsigned shift keeps the random value nonnegative before the modulo,
					// giving X from -300 to 299.
					treeX[i] = ((rand.nextInt() >>> 1) % 600) - 300;
					// At +10 per frame the tree reaches 220 after 48 steps and is reset on the
					// 49th, at 230.
					treeZ[i] = -260;
					// A random 0 to 154 shifted left 8 bits, so 100 becomes 25600.
					treeC[i] = ((rand.nextInt() >>> 1) % 155) << 8;
				}
			}
			
			
			//--------------------------------------------------
			// 描画
			//--------------------------------------------------
			graphics.lock();
			graphics.setColor(Graphics.getColorOfRGB(100, 100, 255));
			graphics.fillRect(0, 0, 240, 120);
			graphics.setColor(Graphics.getColorOfRGB( 96, 224,  96));
			graphics.fillRect(0, 120, 240, getHeight() - 120);
			//木を描画
			for (i = 0; i < treeZ.length; i++) {
				if (treeZ[i] == -999) continue;
				// One primitive serves every tree, so its colour and the origin transform are
				// overwritten before each render.
				tree.getColorArray()[0] = treeC[i];
				origin.setIdentity();
				origin.translate(treeX[i], 0.0f, treeZ[i]);
				graphics3D.renderObject3D(tree, origin);
			}
			// Outputs the queued 3D drawing before the title is drawn over it.
			graphics3D.flushBuffer();
			//タイトルを描画
			graphics.setColor(Graphics.getColorOfName(7));
			if (mode == 0) graphics.drawString("平行投影", 4, 12);
			else		graphics.drawString("透視投影", 4, 12);
			graphics.unlock(true);
			
			
			//--------------------------------------------------
			// ウェイト
			//--------------------------------------------------
			try { Thread.sleep(100); } catch (Exception e) { }
		}
	}
	
	
	//--------------------------------------------------
	// キーが押された
	//--------------------------------------------------
	public synchronized void processEvent(int type, int param) 
	{
		// Only type 0 events are kept, as the key code for the next frame.
		if (type == 0) keyEvent = param;
	}
	
	
	//--------------------------------------------------
	// いらない
	//--------------------------------------------------
	public void paint(Graphics g) { }
}
