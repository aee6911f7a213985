package com.calmelin.aplicativoandroid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;
import com.calmelin.aplicativoandroid.servicos.entidades.Cliente;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.Sessao;
import com.calmelin.aplicativoandroid.util.Registro;

import io.fabric.sdk.android.Fabric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SINGLETON DE USO GERAL NO APLICATIVO
 * Repositório de informações sobre o sistema e ponto focal para
 * acesso rápido uma determinada seção ou função dela
 * <p>
 * Pode conter: preferências do usuário, contexto de draw,
 * TODO: Modelo Entrada, etc.
 */
public class Aplicativo extends Application {
    private static final String TAG = "Aplicativo";

    private static Aplicativo mAplicativo;
    private static Context mContext;

    // Contém os dados do franqueado logado no sistema
    private static Franqueado franqueado;
    private static Sessao sessao;

    // Referência para o serviço entidade atual...
    private static Cliente cliente;

    /**
     * The static references below are only set here, so the static getters return null before the
     * Application is created.
     */
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        mContext = this;
        mAplicativo = this;
    }

    public static Aplicativo getAplicativo() {
        return mAplicativo;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Restores the franqueado from the "CacheFranqueado" preferences on first use. It stays null
     * when nothing is stored or decoding fails, and the read is retried on every call while it is
     * null.
     */
    public static Franqueado getFranqueado() {
        if (franqueado == null) {
            // Instancia o mecanismo de cache para o franqueado
            Registro.registraInformacao("aplicativo", "Franqueado era null...");
            SharedPreferences preferencias = getContext().getSharedPreferences("CacheFranqueado", Context.MODE_PRIVATE);
            String valor = preferencias.getString("franqueado", null);
            if (valor != null) {
                franqueado = stringToBean(valor, Franqueado.class);
            }
            Registro.registraInformacao("aplicativo", "Franqueado agora... " +
                    (franqueado == null ? "ainda é null" : "não é mais null"));
        }
        return franqueado;
    }

    /**
     * The in-memory field is set first, so getFranqueado returns it at once without reading the
     * cache. A null franqueado is still serialized as a null reference, so the key keeps a value
     * that decodes back to null.
     */
    public static void setFranqueado(Franqueado franqueado) {
        Aplicativo.franqueado = franqueado;
        // Instancia o mecanismo de cache para o usuario
        SharedPreferences preferencias = getContext().getSharedPreferences("CacheFranqueado", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();
        String valor = beanToString(franqueado);
        Registro.registraInformacao("aplicativo", valor);
        editor.putString("franqueado", valor);
        editor.apply();
    }

    public static Sessao getSessao() {
        return sessao;
    }

    /**
     * The session is kept only in memory and is not cached like the franqueado.
     */
    public static void setSessao(Sessao sessao) {
        Aplicativo.sessao = sessao;
    }

    /**
     * Transforma objeto em uma string
     *
     * @param object Entidade a ter a informação recuperada em uma string
     * @return Retorna uma string com as informações do objeto
     */
    public static String beanToString(Object object) {
        // The object and everything it references must be Serializable, or writeObject throws and
        // null is returned. Base64.DEFAULT must match the flag used in stringToBean.
        String resultado;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream so = new ObjectOutputStream(bo);
            so.writeObject(object);
            so.flush();
            resultado = Base64.encodeToString(bo.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            Registro.registraExcecao(TAG, "Falha transformando objeto para string", e);
            resultado = null;
        }
        return resultado;
    }

    /**
     * Transforma uma string em uma instância válida do objeto
     *
     * @param conteudo Objeto serializado contendo todas as informações e tipagem
     * @param <T> Classe base para usar como retorno
     * @return Retorna
     */
    @SuppressWarnings({"unchecked"})
    public static <T> T stringToBean(String conteudo, Class<T> classe) {
        Object objeto;
        try {
            // Malformed Base64 or a truncated stream throws here and is turned into a null result.
            byte bytes[] = Base64.decode(conteudo, Base64.DEFAULT);
            ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
            ObjectInputStream si = new ObjectInputStream(bi);
            objeto = si.readObject();
        } catch (Exception e) {
            Registro.registraExcecao(TAG, "Falha transformando string para objeto", e);
            objeto = null;
        }
        // Unchecked cast: classe plays no part in it, so a stored object of another type surfaces
        // as a ClassCastException where the caller assigns the result.
        return (T) objeto;
    }

    public static Cliente getCliente() {
        return cliente;
    }

    public static void setCliente(Cliente cliente) {
        Aplicativo.cliente = cliente;
    }
}
