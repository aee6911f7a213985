/*
 * Copies, deletes and creates temporary files, and logs every failure through Registro instead of
 * throwing it. The two copia overloads share the same stream loop. They differ only in whether the
 * source is opened from a path or from an already open FileDescriptor.
 */
package com.calmelin.aplicativoandroid.util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Arquivo {
    static final String TAG = "Arquivo";

    /**
     * Streams the file at origem into destino, creating or truncating destino. A missing source or
     * any read or write error is logged and swallowed, so the caller cannot tell from the return
     * whether the copy happened.
     */
    public static void copia(String origem, String destino) {
        try (InputStream in = new FileInputStream(origem);
             OutputStream out = new FileOutputStream(destino)) {

            // Reads chunks of at most 1024 bytes and writes only the len bytes actually read, so
            // the last partial chunk is not padded.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            Registro.registraExcecao(TAG, "Arquivo não encontrado na cópia origem/destino: [" + origem + "]/[" + destino + "]", e);
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Erro genérico na cópia [" + origem + "]/[" + destino + "]", ex);
        }
    }

    /**
     * Same copy loop as the path version; the descriptor is read from its current position.
     */
    public static void copia(FileDescriptor origem, String destino) {
        try (InputStream in = new FileInputStream(origem);
             OutputStream out = new FileOutputStream(destino)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            Registro.registraExcecao(TAG, "Arquivo não encontrado na cópia origem/destino: [" + origem + "]/[" + destino + "]", e);
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Erro genérico na cópia [" + origem + "]/[" + destino + "]", ex);
        }
    }

    /**
     * Returns nothing whether or not the file was removed; only exceptions are logged.
     */
    public static void apaga(String arquivo) {
        try {
            File file = new File(arquivo);
            file.delete();
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Erro genérico ao apagar [" + arquivo + "]", ex);
        }
    }

    /**
     * Creates an empty, uniquely named file in armazenamento whose name starts with nome and ends
     * in ".jpg"; returns null when creation throws IOException.
     */
    public static File criaArquivoTemporario(String nome, File armazenamento) {
        File file;
        try {
            file = File.createTempFile(
                    nome,  /* prefix */
                    ".jpg",         /* suffix */
                    armazenamento      /* directory */
            );
        } catch (IOException ex) {
            file = null;
            Registro.registraExcecao(TAG, "Falha gravando arquivo temporario: " + nome, ex);
        }
        return file;
    }

}
