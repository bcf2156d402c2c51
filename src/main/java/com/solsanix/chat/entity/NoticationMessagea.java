package com.solsanix.chat.entity;

/** A message shown as a notification, kept until its notification is opened (MainActivity). */
public class NoticationMessagea {
}
