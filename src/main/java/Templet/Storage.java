/*
 * Persists small strings in RMS record stores, one store per name, created on first use, with the
 * value's bytes in record 1.
 */
package Templet;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one string a name on the phone, each in a record store of that name.
 */
final class Storage {
    static String read(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            // An empty store reads as the empty string, as does any exception through the catch.
            String value = store.getNumRecords() == 0 ? "" : new String(store.getRecord(1));
            store.closeRecordStore();
            return value;
        } catch (Exception e) {
            return "";
        }
    }

    static void write(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] bytes = value.getBytes();
            // The first write adds the record, which takes id 1 in a new store; later writes
            // overwrite it.
            if (store.getNumRecords() == 0) {
                store.addRecord(bytes, 0, bytes.length);
            } else {
                store.setRecord(1, bytes, 0, bytes.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
