package com.calmelin.aplicativoandroid.servicos.entidades;

import java.io.Serializable;

/**
 * Manual ou treinamento. id_tipo_manual: 1 manual, 2 pasta, 3 vídeo. Serializable porque segue
 * no Bundle para a tela de envio por e-mail.
 */
public class Manual implements Serializable {

    private int id;
    private String descricao;
    private String url;
    private int id_tipo_manual;

    public Manual() {
    }

    public Manual(int id, String descricao, String url, int id_tipo_manual) {
        this.id = id;
        this.descricao = descricao;
        this.url = url;
        this.id_tipo_manual = id_tipo_manual;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getUrl() {
        return url;
    }

    public int getId_tipo_manual() {
        return id_tipo_manual;
    }
}
