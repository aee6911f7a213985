/*
 * Starts the app as a person would see it, then records the result. The local backend comes from
 * Tela.novoServidor, and its address goes to api.host. The activity the manifest names as launcher
 * is built from that intent. Its window is copied pixel by pixel into a PNG, and its visible texts
 * are listed on standard output.
 */
package com.calmelin.aplicativoandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start in its host (not part of mvn test): the backend stand-in, then the manifest's launcher
 * Activity with the Application, its screen saved as target/screenshots/inicio.png and its texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void inicia() throws Exception {
        Tela.novoServidor();
        System.out.println("Servidor: " + System.getProperty("api.host"));
        Intent lancador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is resolved by name from the launcher intent, so the run follows whatever the
        // manifest declares instead of a fixed activity class.
        Activity tela = Robolectric.buildActivity(Class.forName(lancador.getComponent().getClassName())
                .asSubclass(Activity.class), lancador).setup().get();
        View decor = tela.getWindow().getDecorView();
        Bitmap imagem = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // A one-element array lets the lambda store the PixelCopy result. -1 remains if the
        // callback never runs, which fails the assertion below.
        int[] resultado = {-1};
        PixelCopy.request(tela.getWindow(), imagem, r -> resultado[0] = r, new Handler(Looper.getMainLooper()));
        // The PixelCopy callback is posted to the main looper's handler, so it only runs once that
        // looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, resultado[0]);
        File png = new File("target/screenshots/inicio.png");
        // Creates target/screenshots when it is absent.
        png.getParentFile().mkdirs();
        try (FileOutputStream saida = new FileOutputStream(png)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println(tela.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
        imprimeTextos(decor);
    }

    /**
     * Walks the view tree depth first, children in index order, and prints each shown TextView
     * with non-empty text indented by two spaces. Buttons and edit fields are printed too, since
     * they extend TextView.
     */
    private static void imprimeTextos(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimeTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
