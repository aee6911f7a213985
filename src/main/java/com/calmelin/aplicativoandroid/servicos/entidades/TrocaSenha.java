/*
 * Carries the current password, the new password, its confirmation and an id as input for the
 * service named "trocaSenha", and exposes the three password fields to data binding.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.databinding.Bindable;

/**
 * Define a estrutura dos dados de entrada do serviço de troca de senha
 */
public class TrocaSenha extends BaseEntrada
{

    private String senhaAtual;
    private String novaSenha;
    private String confirmaNovaSenha;
    private int    id;



    public int getId()
    {
        return id;
    }
    public void setId( int id )
    {
        this.id = id;
    }
    @Bindable
    public String getSenhaAtual()
    {
        return senhaAtual;
    }

    public void setSenhaAtual( String senhaAtual )
    {
        this.senhaAtual = senhaAtual;
        notifyPropertyChanged( 47 );
    }

    @Bindable
    public String getNovaSenha()
    {
        return novaSenha;
    }

    public void setNovaSenha( String novaSenha )
    {
        this.novaSenha = novaSenha;
        notifyPropertyChanged( 39 );
    }

    @Bindable
    public String getConfirmaNovaSenha()
    {
        return confirmaNovaSenha;
    }

    public void setConfirmaNovaSenha( String confirmaNovaSenha )
    {
        this.confirmaNovaSenha = confirmaNovaSenha;
        notifyPropertyChanged( 22 );
    }

    @Override
    public String getServico() {
        return "trocaSenha";
    }
}
