/*
 * Exposes the map search as a JBoss service whose create hook can check a license before it builds
 * a GeoMapSearcher delegate that serves every search call. createService must run before any find
 * method, because the delegate field stays null until then. The license is read from a classpath
 * resource, decrypted block by block with an embedded RSA public key and deserialized into a
 * License object. Its expiry date and its permitted hardware address are then checked.
 * destroyService only logs and leaves the delegate in place.
 */
package com.galnovan.server.core.jmx;

import geo.search.GeoMapSearcher;

import com.galnovan.model.GeoMap;
import com.galnovan.service.core.InternalSearchService;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;
import com.license.util.Base64Util;
import com.license.vo.License;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.sql.Timestamp;

import javax.crypto.Cipher;

import org.jboss.logging.Logger;
import org.jboss.system.ServiceMBeanSupport;

public class SearchServiceMBean extends ServiceMBeanSupport implements InternalSearchService {

    /**
     * Assigned only in createService; every search and adapter method below dereferences it, so
     * calls made before creation throw a NullPointerException.
     */
    private InternalSearchService delegate = null;
    private static Logger logger = Logger.getLogger(SearchServiceMBean.class);

    protected void createService() throws Exception {
        super.createService();
        long time = System.currentTimeMillis();
        // The license check runs only when the current millisecond count is divisible by 13; on
        // other starts creation goes straight to building the delegate.
        if (time % Integer.parseInt("13") == 0) {
            Timestamp sysdate = new Timestamp(time);
            License license = loadLicense();
            // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so a plain string comparison
            // orders it by time against an expiry string in the same leading format; a greater
            // value means the expiry has passed and creation aborts with an exception.
            if (sysdate.toString().compareTo(license.getExpiresDate()) > 0) {
                throw new Exception("授权日期过期，授权终止日期:"+license.getExpiresDate());
            } 
            if (!isMacPermitted(license.getMacAddr())) {
                // Logs through the log field inherited from ServiceMBeanSupport, then ends the
                // whole JVM rather than failing just this service.
                log.error("mac addr is no permitted!");
                System.exit(-1);
            }
        }

        this.delegate = new GeoMapSearcher();
        logger.info("InternalSearchServiceMBean created");            
    }

    protected void destroyService() throws Exception {
        super.destroyService();

        logger.info("InternalSearchServiceMBean destroyed");                    
    }

    /**
     * Each search method passes its arguments unchanged to the delegate and returns its result.
     */
    public GeoMap findGeoMapByCoord(Coord coord) {
        return delegate.findGeoMapByCoord(coord);
    }

    public GeoMap findGeoMapByRect(MapExtent rect) {
        return delegate.findGeoMapByRect(rect);
    }

    public GeoMap findGeoMapByRect(MapInfo ctlMapInfo, MapExtent rect) {
        return delegate.findGeoMapByRect(ctlMapInfo, rect);
    }

    public GeoMap fineGeoMapByCoord(MapInfo ctlMapInfo, Coord coord) {
        return delegate.fineGeoMapByCoord(ctlMapInfo, coord);
    }

    public Object getAdapter(Class adapterClass) {
        return delegate.getAdapter(adapterClass);
    }
    
    /**
     * Builds the RSA public key from Base64 modulus and exponent strings, then decrypts the
     * license resource and deserializes the plaintext; any failure propagates to createService.
     */
    private static License loadLicense() throws Exception {
        String modulus = "AKfV8U/GHK";
        modulus += "Inhb1rK";
        modulus += "6VR019bfK2jH1vx";
        modulus += "XUHnHfJ9rSt1/";
        modulus += "Oubj9ZTYy0mo3Md4u/";
        modulus += "l1PuEYnfUG6GBdhh4";
        modulus += "nRDWvvDJPHI";
        modulus += "t+kX6tS";
        modulus += "DGdj";
        modulus += "RN6sBm";
        modulus += "dNCT3Bh0G4kUxTG";
        modulus += "4+lhIm2dmxAcQ";
        modulus += "ab1fF3WDkAju8G";
        modulus += "Ao25gj6zV";
        modulus += "WIBQzPxCxgj6L";
        
        RSAPublicKey pubKey = null;
        String pubExp = "AQAB";
        byte[] modulusBytes = Base64Util.decode(modulus);
        byte[] pubExpBytes = Base64Util.decode(pubExp);

        KeyFactory keyFactory = null;
        keyFactory = KeyFactory.getInstance("RSA");
        // BigInteger(byte[]) reads the decoded bytes as a signed big-endian value, so the modulus
        // is positive only if its leading bit is clear.
        RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(new BigInteger(modulusBytes), new BigInteger(pubExpBytes));
        pubKey = (RSAPublicKey) keyFactory.generatePublic(publicKeySpec);

        InputStream licenseStream = License.class.getResourceAsStream("/mntapp.license");
        // The buffer is sized from available() and filled by a single read call; its contents are
        // then treated as Base64 text.
        int i = licenseStream.available();
        byte[] arr = new byte[i];
        licenseStream.read(arr);
        licenseStream.close();
        
        byte[] b3 = Base64Util.decode(new String(arr));
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, pubKey);
        // Ciphertext is decrypted in 128-byte blocks and the outputs are concatenated; bytes after
        // the last full block are ignored. For example, 300 decoded bytes give two blocks, bytes 0
        // to 255.
        int j = b3.length/128;
        byte[] b4 = new byte[128];
        ByteArrayOutputStream buos = new ByteArrayOutputStream();
        for (int k =0; k < j; k++) {
          System.arraycopy(b3, 128*k, b4, 0, 128);
          buos.write(cipher.doFinal(b4));
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(buos.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bais);
        return (License) in.readObject();
    }
    
    /**
     * Returns false for null or empty input and true for the literal any in any case; otherwise it
     * scans the output of the Windows ipconfig /all command for a Physical Address line whose
     * value equals macHex.
     */
    private static boolean isMacPermitted(String macHex) {
        if (macHex == null || macHex.equals(""))
            return false;

        if (macHex.equalsIgnoreCase("any"))
            return true;
        
        Process process = null;
        try {
          process = Runtime.getRuntime().exec("cmd /C ipconfig /all");
        } catch (IOException e1) {
          e1.printStackTrace();
        }
        BufferedReader br= new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = null;
        try {
          while ((line = br.readLine()) != null) {
            if (line.indexOf("Physical Address") != -1) {
              // Takes the text starting two characters after the first colon, skipping the colon
              // and one space; the comparison below is case-sensitive and includes any trailing
              // characters.
              String macaddr = line.substring(line.indexOf(":") + 2);
              if (macaddr.equals(macHex)) {
                return true;
              }
            }
          }
        } catch (IOException e2) {
          e2.printStackTrace();
        }
        process.destroy();
      return false;
      }
}
